package com.dormerio.product_connect.command

/**
 * One-byte command codes; values go into one frame byte, and a few codes are shared by more than
 * one name.
 */
object CommandIndex {

    //蓝牙初始化获取歌曲名
    const val song_name_query = 0x01 // 0x01
    //蓝牙初始化获取歌手名
    const val singer_name_query = 0x02 // 0x02
    //蓝牙初始化获取音量挡位
    const val voice_control_query = 0x03 // 0x03
    //电池电量获取
    const val battery_query = 0xd0 // 208
    //音量设置
    const val voice_control_set = 0x04 // 0x04
    //蓝牙初始化获取提示音状态
    const val beep_level_query = 0x05 // 0x05
    //提示音设置
    const val beep_level_set = 0x06 // 0x06
    //设备复位
    const val device_reset = 0x07 // 0x07
    //查询后台状态
    const val game_state_query = 0x08 // 0x08
    //设置后台状态
    const val game_state_set = 0x09 // 0x09

    /**
     * OTA codes 0x10 to 0x12: prepare, then start for the master or sub device.
     */
    const val ota_ready = 0x10 // 0x10

    const val ota_start_master = 0x11 // 0x11

    const val ota_start_sub = 0x12 // 0x12

    const val device_exception = 0x16 // 0x16

    /**
     * Light colour query 0x5f pairs with the set code 0x60.
     */
    const val light_color_query = 0x5f // 0x5f
//设备蓝牙名查询
    const val name_query = 0xc9 // 201
    //设备蓝牙名修改
    const val name_set = 0xca // 202

    const val light_color_set = 0x60 // 0x60

    const val input_source_query = 0x61 // 0x61
//输入源设置
    const val input_source_set = 0x62 // 0x62

    const val anc_query = 0xcc // 204

    const val beep_set = 0x6f // 0x6f
    //开启漏风检测
    const val air_leak_detection_start = 0x63 // 0x63

    const val air_leak_detection_finish = 0x64 // 0x64

    const val wind_noise_and_air_leakage_handle = 0x5e // 0x5e

    const val amb_data_transfer_start = 0x79 // 0x79

    const val amb_data_transfer_process = 0x7a // 0x7a

    const val amb_data_transfer_finish = 0x7b // 0x7b

    const val mic_query = 0xb3 // 179

    const val mic_set = 0xb4 // 180

    const val d2dp_volume_query = 0xc5 // 0xc5
//A2DP链路查询
    const val a2dp_query = 0xc3 // 0xc3

    const val disconnect_a2dp = 0xcd // 205

    const val eq_query = 0xd5

    const val anc_set = 0xc1 // 193

    const val avrcp_set = 0xc2 // 194
//EQ设置
    const val eq_set = 0xc4 // 196

    const val beep_query = 0x6e // 0x6e

    const val play_info_set = 0x50 // 0x50

//设备清空配对记录
    const val clear_pairing_record = 0xc7 // 0xc7
    //获取蓝牙的MAC地址
    const val mac_query = 0xc8 // 0xc8

    const val version_query = 0xc6 // 0xc6
//修复模式
    const val repair = 0xcf // 0xcf
    //关机指令
    const val shutdown = 0xce // 0xce
    //延时关机时间查询
    const val time_off_query = 0xd3 // 0xd3
    //延时关机时间设置
    const val time_off_set = 0xd1 // 0xd1
    //取消延时关机
    const val time_off_cancel = 0xd2 // 0xd2
    //设备功能查询
    const val device_function_query = 0xd8 // 0xd8
    //app震动设置
    const val shake_set = 0xd9 // 0xd9

    const val app_shock_set = 0xda // 0xda
//查询是否启动自动断电功能
    const val auto_shutdown_without_audio_query = 0xd7 // 0xd7

    const val auto_shutdown_without_audio_set = 0xd6 // 0xd6

    const val tap_query = 0xf0 // 240

    const val tap_set = 0xf1 // 241

    const val device_state_query = 0xf2 // 242

    const val step_count_start = 0xf3 // 243

    const val step_count_query = 0xf4 // 244

    /**
     * heart_rate_state_set and check_heart_rate both use 0xf5, so received frames with this index
     * cannot be told apart by code alone.
     */
    const val heart_rate_state_set = 0xf5 // 245

    const val check_heart_rate = 0xf5 // 245

    const val heart_rate_query = 0xf6 // 246

    /**
     * Alias of heart_rate_query; reports and queries share 0xf6.
     */
    const val report_heart_rate = heart_rate_query // 246
//灯光开关查询
    const val led_state_query = 0xf7 // 247
    //灯光开关设置
    const val led_state_set = 0xf8

    const val beep_state_query = 0xf9 // 249
//TWS 提示音设置
    const val beep_state_set = 0xfa // 0xfa
    //入耳检测查询
    const val in_ear_detection_state_query = 0xfb // 0xfb
    //入耳检测设置
    const val in_ear_detection_state_set = 0xfc // 0xfc
    //TAP操作灵敏度查询
    const val tap_sensitivity_query = 0xfd // 0xfd
    //TAP操作灵敏度设置
    const val tap_sensitivity_set = 0xfe // 0xfe


    const val time_calibration_set = 0x77 // 0x77
    const val custom_light_query = 0x78 // 0x78


    const val hearing_protection_query = 0x73 // 0x73
    const val hearing_protection_set = 0x74 // 0x74
    const val ambient_light_reset = 0x72 // 0x72
    const val ambient_light_time_off_set = 0x70 // 0x70
    const val beep_reset = 0x71 // 0x71



    const val ambient_light_set = 0x6b // 0x6b
    const val ambient_light_query = 0x6a // 0x6a
    //自动熄灯设置查询
    const val ambient_light_time_off_query = 0x69 // 0x69

    const val phone_audio_decoding_query = 0x68 // 0x68

    const val device_volume_set = 0x67 // 0x67

    const val device_volume_query = 0x66 // 0x66

    const val usb_device_function_query = 0x65 // 0x65


    const val wind_noise_state_query = 0x5c // 0x5c
    const val wind_noise_state_set = 0x5d // 0x5d

    const val earmuffs_query = 0x5a // 0x5a
    const val earmuffs_set = 0x5b // 0x5b


    const val one_to_two_query = 0x7c // 0x7c
    const val one_to_two_set = 0x7d // 0x7d

    const val study_mode_query = 0x81 // 0x81
    const val study_mode_set = 0x82 // 0x82

    const val smart_light_query = 0x84 // 0x84
    const val smart_light_set = 0x85 // 0x85

    const val tip_beep_query = 0x86 // 0x86
    const val tip_beep_set = 0x87 // 0x87
    /**
     * Start, process and finish codes for a startup tip-beep transfer follow in sequence from
     * 0x88.
     */
    const val tip_beep_startup_transfer_start = 0x88 // 0x88
    const val tip_beep_startup_transfer_process = 0x89 // 0x89
    const val tip_beep_startup_transfer_finish = 0x8a // 0x8a

    //声音调节
    const val sound_adaptive_query = 0xb7 // 183
    const val sound_adaptive_set = 0xb8 // 184

    //声音均衡
    const val sound_setting_query = 0xbb // 187
    const val sound_setting_set = 0xbc // 188

    //入耳音乐报数查询
    const val sound_pickup_query = 0x98 // 0x98
    //入耳音乐报数状态设置
    const val sound_pickup_status_set = 0x99 // 153
    //入耳音乐报数通知（定时上报）
    const val sound_pickup_info_query = 0x9a // 0x9a
    //入耳音乐报数链路设置
    const val sound_pickup_set = 0x9b // 0x9b
    //入耳音乐报数数据清除设置
    const val sound_pickup_reset = 0x9c // 0x9c

    // FM包 0xA0~0xA4
    const val fm_status_query = 0xa0 // 0xa0
    const val fm_status_set = 0xa1 // 0xa1
    const val fm_channel_query = 0xa2 // 0xa2
    const val fm_collect_list_query = 0xa3 // 0xa3
    const val fm_collect_list_set = 0xa4 // 0xa4


    // 健康包
    const val healthy_tip_query = 0xab // 0xab
    const val healthy_tip_set = 0xac // 0xac
    /**
     * Pairing log and connect, disconnect and delete by MAC use 0xAD to 0xB0.
     */
    const val bluetooth_pair_log = 0xAD
    const val connect_bluetooth_by_mac = 0xAE
    const val disconnect_bluetooth_by_mac = 0xAF
    const val delete_log_by_mac = 0xb0

    // 空气包 0xB1~0xB2
    const val saving_mode_query = 0xb1 // 0xb1
    const val saving_mode_set = 0xb2 // 0xb2


    // 7sensing
    const val assist_eq_query = 0x20 // 0x20
    const val assist_eq_set = 0x21 // 0x21
    const val assist_eq_save = 0x22 // 0x22
    const val assist_eq_name_query = 0x23 // 0x23
    const val assist_eq_hearing_test_start = 0x24 // 0x24
    const val assist_eq_hearing_test_end = 0x25 // 0x25
    const val detect_fit_of_headset_start = 0x26 // 0x26
    const val detect_fit_of_headset_finish = 0x27 // 0x27
    const val assist_anti_howling_enable = 0x29 // 0x29
    const val assist_anti_howling_state_query = 0x28 // 0x28
    const val assist_anti_howling_disable = 0x30 // 0x30

    const val seven_sensing_translucent_query = 0x31 // 0x31
    const val seven_sensing_translucent_set = 0x32 // 0x32
    const val seven_sensing_model_query = 0x33 // 0x33
    const val seven_sensing_model_set = 0x34 // 0x34
    const val seven_sensing_wdrc_query = 0x35 // 0x35
    const val seven_sensing_wdrc_set = 0x36 // 0x36
    const val lhdc_state_query = 0x37 // 0x37
    const val lhdc_sate_set = 0x38 // 0x38
    const val seven_sensing_anc_state_query = 0x39 // 0x39
    /**
     * Written as hex 0x40, which is right after 0x39 in the written sequence but not in value;
     * 0x3A to 0x3F are unused.
     */
    const val seven_sensing_anc_state_set = 0x40 // 0x40

    //自定义eq
    const val custom_eq_query = 0x43 // 0x43
    const val custom_eq_set = 0x44 // 0x44
    const val custom_eq_reset = 0x45 // 0x45
    const val custom_eq_switch = 0x46 // 0x46
    const val custom_eq_name_set = 0x47 // 0x47

    const val seven_sensing_nr_query = 0x41 // 0x41
    const val seven_sensing_nr_set = 0x42 // 0x42
    //LDAC指令
    const val ldac_state_query = 0x48 // 0x48
    const val ldac_state_set = 0x49 // 0x49


    const val head_calibration = 0x8d // 0x8d
    const val head_track_set = 0x8e // 0x8e
    const val night_run_light_query = 0x8f // 0x8f
    const val night_run_light_set = 0x90 // 0x90

    const val bass_sound_level_query = 0xbe // 0xbe
    const val bass_sound_level_set = 0xbf // 0xbf

    const val denoise_mode_query = 0x7f // 0x7f
    /**
     * The denoise set code 0x83 is not next to its query 0x7f.
     */
    const val denoise_mode_set = 0x83 // 0x83

    //配网指令
    const val query_hd_audio_codec = 0x91 // 0x91
    const val set_hd_audio_codec = 0x92 // 0x92
    const val query_wifi_state = 0x93 // 0x93
    const val query_nearby_wifi_list = 0x94 // 0x94
    const val set_device_wifi = 0x95 // 0x95

    const val fast_charging_set = 0x7e // 0x7e

}
