/*
 * Annotation, kept at runtime so reflection can read it, that tags a constructor, method or type
 * with the name of the scheduler it works with through value(). The constants give the usual
 * names, including none and custom.
 */
package reactivex.scheduler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 线程控制
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE})
public @interface SchedulerSupport {
    public static final String NONE = "none";
    public static final String CUSTOM = "custom";
    public static final String COMPUTATION = "io.reactivex:computation";
    public static final String IO = "io.reactivex:io";
    public static final String NEW_THREAD = "io.reactivex:new-thread";
    public static final String TRAMPOLINE = "io.reactivex:trampoline";
    public static final String SINGLE = "io.reactivex:single";
    /**
     * Name of the scheduler the annotated element works with.
     */
    String value();
}
