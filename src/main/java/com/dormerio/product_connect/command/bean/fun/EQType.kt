package com.dormerio.product_connect.command.bean.`fun`

/**
 * sink eq
 *
 * source eq
 */
enum class EQType {
    /**
     * 经典
     */
    CLASSIC,
    /**
     * 流行
     */
    POPULAR,
    /**
     * 古典
     */
    CLASSICAL,
    /**
     * 摇滚
     */
    ROCK,
    /**
     * 舞曲
     */
    DANCE,
    /**
     * RB
     */
    RB,
    /**
     * 环绕
     */
    SURROUND,
    /**
     * 游戏
     */
    GAME,
    /**
     * PURE
     */
    PURE,

    /**
     * DYNAMIC
     */
    DYNAMIC,

    /**
     * AUDIOPHILE
     */
    AUDIOPHILE,

    /**
     * 自定义EQ
     */
    CUSTOMIZED,

    /**
     * HIFI
     */
    HIFI,

    /**
     * STAX
     */
    STAX,

    /**
     * 监听
     */
    MONITOR,

    /**
     * VOCAL
     */
    VOCAL,

    /**
     * SPACE
     */
    SPACE,

    /**
     * MUSIC
     */
    MUSIC,

    /**
     * MOVIE
     */
    MOVIE,

    /**
     * THEATER
     */
    THEATER,

    /**
     * VARIABLE
     */
    VARIABLE,

    /**
     * SUBWOOFER
     */
    SUBWOOFER,

    /**
     * NEWS
     */
    NEWS,

    /**
     * ORIGIN
     */
    ORIGIN,

    /**
     * SELECTRICITY
     */
    SELECTRICITY,

    /**
     * OUTDOOR
     */
    OUTDOOR,

    /**
     * TREBLEBOOSTER 高音加强
     */
    TREBLEBOOSTER,
    /**
     * STANDARD 标准
     */
    STANDARD,
    /**
     * HEAVYBASS 超重低音
     */
    HEAVYBASS,
    /**
     * CONCERT 音乐厅
     */
    CONCERT,
    /**
     * PLAY_HOUSE 剧院
     */
    PLAY_HOUSE,
    /**
     * HIFI_SITE HiFi场所
     */
    HIFI_SITE,
}
