/*
 * Checks that startup logs in with the DATABASE user and password from constants.yml: with a wrong
 * password, starting the server must throw an access-denied error for root.
 */
package br.com.dorreza.millmc

import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DatabaseAccountTest {
    @Test
    fun `start logs in with the account of constants yml`() {
        val failure = assertThrows<Exception> { TestServer("constants.yml" to "DATABASE:\n  USER: root\n  PASS: wrong\n") }
        assertTrue(failure.message!!.contains("Access denied for user 'root'"), failure.message)
    }
}
