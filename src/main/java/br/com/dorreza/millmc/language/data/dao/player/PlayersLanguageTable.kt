package br.com.dorreza.millmc.language.data.dao.player

import org.jetbrains.exposed.sql.Column
import org.jetbrains.exposed.sql.Table
import org.jetbrains.exposed.sql.Table.PrimaryKey

/**
 * O objeto [PlayersLanguageTable] define os campos da tabela de idiomas dos jogadores.
 *
 * @see Table
 */
object PlayersLanguageTable : Table("core_playerslanguage") {

    /**
     * Campo 1, responsavel por armazenar dados do id do jogador.
     *
     * @see Table.integer
     */
    val id = integer("id").autoIncrement()

    /**
     * Campo 2, responsavel por armazenar dados do uuid do jogador.
     *
     * @see Table.varchar
     */
    val uuid = varchar("uuid", 50)

    /**
     * Campo 3, responsavel por armazenar dados do prefixo do idioma do jogador.
     *
     * @see Table.varchar
     */
    val languagePrefix = varchar("languagePrefix", 20)

    /**
     * Overrides a table primary key using a [Column].
     *
     * @see PrimaryKey
     */
    override val primaryKey = PrimaryKey(this.id)
}
