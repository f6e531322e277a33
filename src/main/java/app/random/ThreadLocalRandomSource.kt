/*
 * Hands out the current thread's ThreadLocalRandom whenever b() asks for a Random.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : oa.a_2() {
    override fun b(): Random {
        return ThreadLocalRandom.current()
    }
}
