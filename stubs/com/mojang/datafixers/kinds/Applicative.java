// Stand-in for DataFixerUpper's Applicative (not rebuilt here): only the marker the record builder's Instance carries.
package com.mojang.datafixers.kinds;

/**
 * Nothing is declared here, unlike DataFixerUpper's Applicative, which defines point and ap.
 */
public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    interface Mu {
    }
}
