package br.com.dorreza.millmc.constants.inventory

/**
 * Heads of the paged inventory's navigation items; each is read from constants.yml under its own name.
 */
enum class PagedInventoryConstants {
    NEXT_PAGE_HEAD,
    PREVIOUS_PAGE_HEAD;

    fun getSkullHead(): String? = PagedInventoryConstantsFields.constantsConfig?.getString(name)
}
