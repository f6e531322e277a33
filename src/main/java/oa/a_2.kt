/*
 * Abstract type whose subclasses supply a java.util.Random through b.
 */
package oa

import java.util.Random

abstract class a_2 {
    abstract fun b(): Random
}
