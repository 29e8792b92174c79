/*
 * Fills languages.yml with generated entries so the language menu spans two pages, then pages with
 * the heads at slots 53 and 0: forward shows the last two languages, backward the full first page,
 * each head stays in its slot, and clicking past either end changes nothing.
 */
package br.com.dorreza.millmc

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PagingTest {
    /** 30 languages, two more than the menu's 28 O slots; the first is the default, pt-br. */
    private val server = TestServer("languages.yml" to (1..30).joinToString("") {
        val prefix = if (it == 1) "pt-br" else "l$it"
        "$prefix:\n  prefix: $prefix\n  name: L$it\n  item:\n    name: L$it\n    lore: []\n    head: h$it\n"
    })

    /**
     * Matches only the generated names L1 to L30, so the page heads are not counted.
     */
    private fun languageHeads(shown: String) = Regex(""": SKULL_ITEM "L\d+"""").findAll(shown).count()

    @Test
    fun `the page heads page through the languages and stay in place`() {
        server.type("join Ana")
        assertEquals(28, languageHeads(server.type("Ana /linguagem")))
        val second = server.type("click Ana 53")
        assertEquals(2, languageHeads(second))
        assertTrue(second.contains("  53: SKULL_ITEM \"§aPróxima página\""), second)
        assertEquals(second, server.type("click Ana 53"))
        val first = server.type("click Ana 0")
        assertEquals(28, languageHeads(first))
        assertTrue(first.contains("  0: SKULL_ITEM \"§aPágina anterior\""), first)
        assertEquals(first, server.type("click Ana 0"))
    }
}
