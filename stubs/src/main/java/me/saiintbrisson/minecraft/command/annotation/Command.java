// Replacement for the command framework: marks a method that runs a command.
package me.saiintbrisson.minecraft.command.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import me.saiintbrisson.minecraft.command.target.CommandTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {
    String name();

    String[] aliases() default {};

    CommandTarget target() default CommandTarget.ALL;
}
