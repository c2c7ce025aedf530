/*
 * Builds the primary language choices, each pairing a display name and locale tag with a drawable
 * ID, a region code and a boolean that is false for every entry.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.R
import com.dormerio.s1000a.model.Language

/**
 * Returns a new list on each call, in display order. Locale tags are unique here but region codes
 * are not: US appears for en-US and es-US, and CA for en-CA and fr-CA, so a lookup by region alone
 * can match two entries.
 */
fun createLanguages() = listOf(
        Language("English (United States)", "en-US", R.drawable.lan_en_us, "US", false)
        , Language("English (Canada)", "en-CA", R.drawable.lan_en_ca, "CA", false)
        , Language("French (Canada)", "fr-CA", R.drawable.lan_french, "CA", false)
        , Language("French", "fr-FR", R.drawable.lan_french, "FR", false)
        , Language("Deutsch (Deutschland / Osterreich)", "de-DE", -100, "DE/AT", false)
        , Language("Italian", "it-IT", R.drawable.lan_it_it, "IT", false)
        , Language("English (Australia / New Zealand)", "en-AU", -100, "AU/NZ", false)
        , Language("English (United Kingdom / Ireland)", "en-GB", R.drawable.lan_en_uk, "GB/IE", false)
        , Language("Spanish", "es-ES", R.drawable.lan_es_es, "ES", false)
        , Language("Spanish (Mexico)", "es-MX", R.drawable.lan_es_es, "MX", false)
        , Language("Spanish (United States)", "es-US", R.drawable.lan_es_es, "US", false)
        , Language("Portuguese (Brazil)", "pt-BR", R.drawable.lan_pt_br, "BR", false)
        , Language("Japanese", "ja-JP", R.drawable.lan_ja_jp, "JP", false)
)
