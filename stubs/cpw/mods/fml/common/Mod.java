package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's @Mod: marks the mod class the stand-in Loader builds. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();
    String name() default "";
    String version() default "";

    /** Field that the Loader fills with the mod instance. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Instance {}

    /** Lifecycle method; the Loader calls it with the event its parameter names. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {}
}
