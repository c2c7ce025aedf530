package com.dormerio.product_connect.command.bean.`fun`

/**
 * ANC 选项
 */
enum class AncType {
    /**
     * ANC ++
     */
    NOISE_CANCELLATION,
    /**
     * ANC 高降噪
     */
    NOISE_CANCELLATION_HIGH,
    /**
     * ANC 中降噪
     */
    NOISE_CANCELLATION_MEDIUM,
    /**
     * ANC 低降噪
     */
    NOISE_CANCELLATION_LOW,
    /**
     * ANC 自适应
     */
    NOISE_CANCELLATION_ADAPTIVE,
    /**
     * ANC 宽频
     */
    NOISE_CANCELLATION_BROAD,
    /**
     * ANC 关闭
     */
    NOISE_CANCELLATION_OFF,

    /**
     * ANC 打开
     */
    NOISE_CANCELLATION_ON,

    /**
     * AS 通透
     */
    AMBIENT_SOUND,
    /**
     * AS 关闭通透
     */
    AMBIENT_SOUND_OFF,
    /**
     * 通透 监听
     */
    MONITOR,

    /**
     * 通透 标准
     */
    STANDARD,

    /**
     * 通透 人声增强
     */
    VOICE_ENHANCEMENT,

    /**
     * 通透 风噪抑制
     */
    WIND_REDUCTION,

    /**
     * 通透 平衡
     */
    BALANCE,

    /**
     * 通透 声音增强
     */
    BOOST_BG,

    /**
     * 通透 自适应
     */
    ADAPTIVE_TRANSPARENCY
}
