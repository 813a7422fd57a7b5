// Stand-in for DataFixerUpper's K1 (not rebuilt here): a type-constructor marker.
package com.mojang.datafixers.kinds;

public interface K1 {
}
