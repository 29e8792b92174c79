package br.com.dorreza.millmc

import br.com.dorreza.millmc.language.data.dao.player.PlayersLanguageTable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files
import java.sql.DriverManager
import java.util.UUID
import org.bukkit.Bukkit
import org.bukkit.ConsoleServer
import org.bukkit.entity.Player
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.transactions.transaction

/**
 * The console server started in this JVM on target/classes, with a new data folder (holding [configs], name to
 * text) and an emptied table.
 */
class TestServer(vararg configs: Pair<String, String>) {
    private val output = ByteArrayOutputStream()
    val dataFolder: File = Files.createTempDirectory("server").toFile().resolve("plugins/MillMCCore")
    private val server = ConsoleServer(dataFolder.parentFile.parentFile, PrintStream(output, true, Charsets.UTF_8))
    val startOutput: String

    init {
        DriverManager.getConnection("jdbc:mysql://localhost/plugin", "root", "").use {
            it.createStatement().execute("DROP TABLE IF EXISTS core_playerslanguage")
        }
        dataFolder.mkdirs()
        configs.forEach { (name, text) -> dataFolder.resolve(name).writeText(text) }
        server.start()
        startOutput = output.toString(Charsets.UTF_8)
    }

    /** What the console printed for the typed line. */
    fun type(line: String): String {
        output.reset()
        server.run(line)
        return output.toString(Charsets.UTF_8)
    }

    fun player(name: String): Player = Bukkit.getOnlinePlayers().first { it.uniqueId == uuid(name) }

    fun storedLanguages(name: String): List<String> = transaction {
        PlayersLanguageTable.select { PlayersLanguageTable.uuid eq uuid(name).toString() }
            .map { it[PlayersLanguageTable.languagePrefix] }
    }

    /** The slot of the shown inventory whose item has this display name. */
    fun slotOf(shown: String, displayName: String): Int =
        Regex("""(\d+): SKULL_ITEM "$displayName"""").find(shown)!!.groupValues[1].toInt()

    private fun uuid(name: String) = UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray())
}
