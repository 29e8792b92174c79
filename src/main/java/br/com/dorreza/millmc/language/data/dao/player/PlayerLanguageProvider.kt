package br.com.dorreza.millmc.language.data.dao.player

import br.com.dorreza.millmc.language.data.controller.LanguageController
import br.com.dorreza.millmc.language.data.entities.PlayerLanguage
import org.bukkit.entity.Player
import org.jetbrains.exposed.sql.Database
import org.jetbrains.exposed.sql.SchemaUtils
import org.jetbrains.exposed.sql.insert
import org.jetbrains.exposed.sql.select
import org.jetbrains.exposed.sql.transactions.transaction
import org.jetbrains.exposed.sql.update

/**
 * A classe [PlayerLanguageProvider] disponibiliza metodos para idioma dos jogadores.
 *
 * @param database responsavel por acessar o banco de dados.
 */
class PlayerLanguageProvider(private val database: Database) {

    /**
     * Cria a tabela [PlayersLanguageTable] dentro do banco de dados.
     *
     * @see SchemaUtils.create
     * @see PlayersLanguageTable
     */
    fun createTable() {
        transaction(database) {
            SchemaUtils.create(PlayersLanguageTable)
        }
    }

    /**
     * Metodo responsavel por registrar um [PlayerLanguage] no banco de dados.
     *
     * @param playerLanguage responsavel por carregar os dados do jogador.
     */
    fun insert(playerLanguage: PlayerLanguage) {
        transaction {
            PlayersLanguageTable.insert {
                it[uuid] = playerLanguage.player.uniqueId.toString()
                it[languagePrefix] = playerLanguage.language.prefix
            }
        }
    }

    /**
     * Metodo responsavel por obter o idioma do jogador pelo banco de dados.
     *
     * @param player responsavel por carregar os dados do jogador.
     */
    fun getPlayerLanguagePrefix(player: Player): String {
        // Stays empty when the player has no row, so callers receive an empty string rather than
        // null.
        var prefix = ""

        transaction {
            // The uuid column is not unique and insert never checks for an existing row, so
            // several rows may match; the last one read wins.
            PlayersLanguageTable.select { PlayersLanguageTable.uuid eq player.uniqueId.toString() }.forEach {
                prefix = it[PlayersLanguageTable.languagePrefix]
            }
        }

        return prefix
    }

    /**
     * Metodo responsavel por atualizar o idioma do jogador no banco de dados.
     *
     * @param player responsavel por carregar os dados do jogador.
     * @param prefix responsavel por carregar o prefixo do idioma.
     */
    fun update(player: Player, prefix: String) {
        transaction {
            // Changes only existing rows; a player with no row gets nothing written.
            PlayersLanguageTable.update({ PlayersLanguageTable.uuid eq player.uniqueId.toString() }) {
                it[languagePrefix] = prefix
            }
        }
    }

    /**
     * Metodo responsavel por salvar todos os idiomas dos jogadores no banco de dados.
     *
     * @param languageController responsavel por armazenar os idiomas dos jogadores.
     */
    fun saveAllPlayers(languageController: LanguageController) {
        transaction {
            // All players are written in one transaction, and players without a row are skipped.
            languageController.playerLanguages.keys.forEach { player ->
                PlayersLanguageTable.update({ PlayersLanguageTable.uuid eq player.uniqueId.toString() }) {
                    // The key comes from the map's own key set, so the lookup finds an entry while
                    // the map is unchanged.
                    it[languagePrefix] = languageController.playerLanguages[player]!!.language.prefix
                }
            }
        }
    }
}
