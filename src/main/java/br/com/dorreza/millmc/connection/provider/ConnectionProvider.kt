/*
 * Each get call builds a fresh pooled Database through ConnectionFactory from the fixed
 * ConnectionInfo values.
 */
package br.com.dorreza.millmc.connection.provider

import br.com.dorreza.millmc.connection.factory.ConnectionFactory
import org.jetbrains.exposed.sql.Database

class ConnectionProvider {
    companion object {
        fun get(): Database = ConnectionFactory.setup(
            ConnectionInfo.PASS, ConnectionInfo.USER, ConnectionInfo.HOST, ConnectionInfo.DATABASE
        )
    }
}
