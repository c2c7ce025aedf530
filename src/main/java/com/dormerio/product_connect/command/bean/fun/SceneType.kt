/*
 * Lists ten scene kinds, with GAME_OFF and GAME_ON alongside GAME.
 */
package com.dormerio.product_connect.command.bean.`fun`

enum class SceneType{
    GAME,
    MUSIC,
    SPACE,
    MOVIE,
    BLUETOOTH,
    FM,
    GAME_OFF,
    GAME_ON,
    SPORT,
    BOOK
}
