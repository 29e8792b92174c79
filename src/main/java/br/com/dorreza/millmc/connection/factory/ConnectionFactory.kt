/*
 * Builds a Hikari connection pool for MySQL and hands it to Exposed, which returns the Database
 * handle.
 */
package br.com.dorreza.millmc.connection.factory

import com.zaxxer.hikari.HikariConfig
import com.zaxxer.hikari.HikariDataSource
import org.jetbrains.exposed.sql.Database

class ConnectionFactory {
    companion object {
        private const val type: String = "jdbc:mysql://"
        private const val driverName: String = "com.mysql.cj.jdbc.Driver"

        fun setup(pass: String, user: String, host: String, database: String): Database {
            val config = HikariConfig().apply {
                jdbcUrl = type + host + "/" + database
                driverClassName = driverName
                username = user
                password = pass
            }

            // Every call creates a new, separate pool.
            return Database.connect(HikariDataSource(config))
        }
    }
}
