/*
 * Runs the language plug-in end to end on one console server: the files and table made at startup,
 * stored languages, translated texts and items, the menu and its clicks, and saving on stop. The
 * class keeps one instance, so every test shares the server, the table and the online players, and
 * each test uses its own player name. Only the stop test has an order, the largest, so it runs
 * after the others, which need the plug-in enabled.
 */
package br.com.dorreza.millmc

import br.com.dorreza.millmc.api.LanguageAPI
import br.com.dorreza.millmc.constants.items.BackItem
import br.com.dorreza.millmc.language.spigot.event.PlayerChangeLanguageEvent
import java.nio.file.Files
import org.bukkit.Bukkit
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.inventory.meta.SkullMeta
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.Order
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import org.junit.jupiter.api.TestMethodOrder

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class LanguagePluginTest {
    private val server = TestServer()

    /**
     * Sets the language in memory only, to the loaded language with this prefix (first throws if
     * none matches); the table keeps the value stored at join until a quit or stop saves it.
     */
    private fun joinSpeaking(name: String, prefix: String): Player {
        server.type("join $name")
        val player = server.player(name)
        LanguageAPI.getLanguagePlayer(player).language = LanguageFields.languageController!!.languages.first { it.prefix == prefix }
        return player
    }

    @Test
    fun `start writes the three configs and creates the table`() {
        // Nothing may print before the ready line, and an empty select for an unseen player shows
        // the table was created empty.
        assertTrue(server.startOutput.startsWith("Ready: 1 plug-in(s) enabled"), server.startOutput)
        listOf("messages.yml", "languages.yml", "constants.yml").forEach { assertTrue(server.dataFolder.resolve(it).isFile, it) }
        assertEquals(emptyList<String>(), server.storedLanguages("Nobody"))
    }

    @Test
    fun `first join stores the default and a rejoin reads what is stored`() {
        // Ana's first join prints nothing and stores pt-br; the row is then overwritten while she
        // is away, so the rejoin must load en-us from the table.
        assertEquals("", server.type("join Ana"))
        assertEquals(listOf("pt-br"), server.storedLanguages("Ana"))
        val ana = server.player("Ana")
        server.type("quit Ana")
        LanguageFields.playerLanguageProvider.update(ana, "en-us")
        server.type("join Ana")
        assertEquals("en-us", LanguageAPI.getLanguagePlayer(server.player("Ana")).language.prefix)
        assertEquals(listOf("en-us"), server.storedLanguages("Ana"))
    }

    @Test
    fun `LanguageAPI reads the player's section, falls back to en-us and reports what is missing`() {
        val file = Files.createTempFile("texts", ".yml").toFile()
        // The english section holds only en-us, so Bia, who reads pt-br, must fall back to it.
        file.writeText("pt-br:\n  HI: '&aOi %p%'\n  LIST: ['&aUm %p%', Dois]\nen-us:\n  HI: Hi\nenglish:\n  en-us:\n    HI: '&bHi %p%'\n")
        val texts = YamlConfiguration().apply { load(file) }
        val bia = joinSpeaking("Bia", "pt-br")
        val name = mapOf("%p%" to "Bia")

        assertEquals("§aOi Bia", LanguageAPI.getTranslatedMessage("HI", bia, name, texts))
        assertEquals("§bHi Bia", LanguageAPI.getTranslatedMessage("HI", bia, name, texts.getConfigurationSection("english")))
        assertEquals(listOf("§aUm Bia", "Dois"), LanguageAPI.getTranslatedMessages("LIST", bia, name, texts))
        // A missing key gives the fixed error text, and list lookups give it as a one-element
        // list.
        assertEquals("§cError to send message!", LanguageAPI.getTranslatedMessage("NONE", bia, name, texts))
        assertEquals(listOf("§cError to send message!"), LanguageAPI.getTranslatedMessages("NONE", bia, name, texts))
        // Kotlin delegation forwards Player calls to Bia but keeps its own equals and hashCode, so
        // this object reports Bia's UUID yet is not a player the plug-in knows.
        val stranger = object : Player by bia {}
        assertEquals("§cError to send message!", LanguageAPI.getTranslatedMessage("HI", stranger, name, texts))
    }

    @Test
    fun `BackItem is named in each player's language`() {
        val portuguese = BackItem.getItem(joinSpeaking("Caio", "pt-br")).itemMeta as SkullMeta
        val english = BackItem.getItem(joinSpeaking("Cora", "en-us")).itemMeta
        assertEquals("§cVoltar", portuguese.displayName)
        assertEquals(listOf("§7Clique para voltar."), portuguese.lore)
        assertEquals("MHF_ArrowLeft", portuguese.owner)
        assertEquals("§cBack", english.displayName)
        assertEquals(listOf("§7Click to go back."), english.lore)
    }

    @Test
    fun `both command names open the menu for a player and the console is refused`() {
        server.type("join Davi")
        // Davi has the default pt-br, hence the Portuguese title; the console gets the refusal
        // with its colour code printed raw.
        assertTrue(server.type("Davi /language").startsWith("[Davi] (inventory \"Escolha seu idioma\", 54 slots)"))
        assertTrue(server.type("Davi /linguagem").startsWith("[Davi] (inventory \"Escolha seu idioma\", 54 slots)"))
        assertEquals("§cOnly players can use this command.\n", server.type("/linguagem"))
    }

    @Test
    fun `the menu shows a head per language between the page heads`() {
        server.type("join Ema")
        val shown = server.type("Ema /linguagem")
        // The page heads take the first and last of the 54 slots; five non-empty lines mean the
        // header and exactly four items.
        assertTrue(shown.contains("  0: SKULL_ITEM \"§aPágina anterior\" lore=null head=MHF_ArrowLeft\n"), shown)
        assertTrue(shown.contains("  53: SKULL_ITEM \"§aPróxima página\" lore=null head=MHF_ArrowRight\n"), shown)
        assertTrue(shown.contains(": SKULL_ITEM \"English\" lore=[Click to choose.] head=USA\n"), shown)
        assertTrue(shown.contains(": SKULL_ITEM \"Português\" lore=[Clique para escolher.] head=Brazil\n"), shown)
        // The language heads' order is not fixed, so only their slots, 10 and 11, are compared.
        assertEquals(setOf(10, 11), setOf(server.slotOf(shown, "English"), server.slotOf(shown, "Português")))
        assertEquals(5, shown.lines().count { it.isNotEmpty() })
    }

    @Test
    fun `choosing a language tells the player in it, closes the menu and is saved on quit`() {
        server.type("join Fabi")
        val shown = server.type("Fabi /linguagem")
        // The confirmation is already in English and no listing follows it, so the menu was
        // closed.
        assertEquals(
            "[Fabi] §aLanguage changed to English.\n[Fabi] (inventory closed)\n",
            server.type("click Fabi ${server.slotOf(shown, "English")}")
        )
        assertTrue(server.type("Fabi /linguagem").startsWith("[Fabi] (inventory \"Choose your language\""))
        server.type("quit Fabi")
        assertEquals(listOf("en-us"), server.storedLanguages("Fabi"))
    }

    @Test
    fun `a cancelled change keeps the language and the menu`() {
        val gabi = joinSpeaking("Gabi", "pt-br")
        // The listener stays on the shared server for later tests, but it cancels only Gabi's
        // changes.
        Bukkit.getPluginManager().registerEvents(object : Listener {
            @EventHandler
            fun cancel(event: PlayerChangeLanguageEvent) {
                event.isCancelled = event.playerLanguage.player == gabi
            }
        }, MillMCCore.instance!!)
        val shown = server.type("Gabi /linguagem")
        // Identical output means no message, the menu still open and no item taken out, so the
        // click itself was cancelled too.
        assertEquals(shown, server.type("click Gabi ${server.slotOf(shown, "English")}"))
        assertEquals("pt-br", LanguageAPI.getLanguagePlayer(gabi).language.prefix)
    }

    @Test
    @Order(Int.MAX_VALUE)
    fun `stop saves every online player's language`() {
        joinSpeaking("Hugo", "en-us")
        assertEquals(listOf("pt-br"), server.storedLanguages("Hugo"))
        assertEquals("Stopped.\n", server.type("stop"))
        assertEquals(listOf("en-us"), server.storedLanguages("Hugo"))
    }
}
