package com.gtnewhorizon.gtnhmixins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for GTNHMixins' @LateMixin: marks a late mixin loader. */
@Retention(RetentionPolicy.RUNTIME)
public @interface LateMixin {}
