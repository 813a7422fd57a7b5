// Stand-in for Forge's @Cancelable (not rebuilt here): marks events whose listeners may cancel them.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface Cancelable {
}
