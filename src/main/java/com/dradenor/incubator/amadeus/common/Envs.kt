/*
 * TEST reads the property once, on first use, so later changes go unseen.
 */
package com.dradenor.incubator.amadeus.common

/**
 * The hosts that calls go to. The system property amadeus.host points TEST at another host.
 */
enum class Envs(val hostUrl: String) {
    TEST(System.getProperty("amadeus.host") ?: "https://test.api.amadeus.com")
}
