/*
 * Ties languages.yml to the shared YAML config handling.
 */
package br.com.dorreza.millmc.config.impl

import br.com.dorreza.millmc.config.YamlCustomConfig

class LanguagesConfig : YamlCustomConfig("languages.yml")
