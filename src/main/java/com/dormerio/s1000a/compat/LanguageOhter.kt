/*
 * Builds the secondary language choices. Each one reuses a locale tag from the primary list and
 * tags it with a different region code. Every entry carries -100 in the drawable slot and false as
 * its boolean.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.model.Language

/**
 * Locale tags repeat heavily, with en-US used for most regions. Region codes repeat too: CH
 * appears four times, LU three times and BE twice. Entries must therefore be told apart by the
 * name and region pair rather than by tag or region alone.
 */
fun createOtherLanguages() = listOf(
    Language("en-US (Malaysia)", "en-US", -100, "MY", false)
    , Language("en-US (Hongkong)", "en-US", -100, "HK", false)
    , Language("en-US (Singapore)", "en-US", -100, "SG", false)
    , Language("en-US (Switzerland)", "en-US", -100, "CH", false)
    , Language("fr-FR (Switzerland)", "fr-FR", -100, "CH", false)
    , Language("de-DE (Switzerland)", "de-DE", -100, "CH", false)
    , Language("it-IT (Switzerland)", "it-IT", -100, "CH", false)
    , Language("en-US (Thailand)", "en-US", -100, "TH", false)
    , Language("en-GB (Netherlands)", "en-GB", -100, "NL", false)
    , Language("en-US (Poland)", "en-US", -100, "PL", false)
    , Language("en-US (South Korea)", "en-US", -100, "KR", false)
    , Language("en-US (Taiwan)", "en-US", -100, "TW", false)
    , Language("en-US (Turkey)", "en-US", -100, "TR", false)
    , Language("en-US (Sweden)", "en-US", -100, "SE", false)
    , Language("en-US (Indonesia)", "en-US", -100, "ID", false)
    , Language("fr-FR (Belgium)", "fr-FR", -100, "BE", false)
    , Language("en-US (Belgium)", "en-US", -100, "BE", false)
    , Language("en-US (Luxembourg)", "en-US", -100, "LU", false)
    , Language("fr-FR (Luxembourg)", "fr-FR", -100, "LU", false)
    , Language("de-DE (Luxembourg)", "de-DE", -100, "LU", false)
    , Language("en-US (Denmark)", "en-US", -100, "DK", false)
    , Language("en-US (Norway)", "en-US", -100, "NO", false)
    , Language("en-US (Portugal)", "en-US", -100, "PT", false)
    , Language("en-US (Finland)", "en-US", -100, "FI", false)
    , Language("en-US (Philippines)", "en-US", -100, "PH", false)
    , Language("en-US (South Africa)", "en-US", -100, "ZA", false)
)

/**
 * Appends seven es-US Latin American entries to a freshly built base list, keeping the base order
 * first, so the result holds 26 plus 7, or 33 entries.
 */
fun createS100WOtherLanguages() = createOtherLanguages() + listOf(
    Language("es-US (Argentina)", "es-US", -100, "AR", false)
    , Language("es-US (Chile)", "es-US", -100, "CL", false)
    , Language("es-US (Peru)", "es-US", -100, "PE", false)
    , Language("es-US (Colombia)", "es-US", -100, "CO", false)
    , Language("es-US (Costa Rica)", "es-US", -100, "CR", false)
    , Language("es-US (Ecuador)", "es-US", -100, "EC", false)
    , Language("es-US (Dominican Republic)", "es-US", -100, "DO", false)
)
