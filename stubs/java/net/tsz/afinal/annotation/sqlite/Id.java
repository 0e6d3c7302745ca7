/*
 * Stand-in for the afinal library (net.tsz.afinal), which no registry serves:
 * marks the primary key field of a class FinalDb stores (an int key is assigned by SQLite
 * when it is 0).
 */
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}
