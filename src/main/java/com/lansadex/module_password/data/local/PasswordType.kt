/*
 * Categories a password can be filed under, stored by name.
 */
package com.lansadex.module_password.data.local

/**
 * 密码类型
 */
enum class PasswordType {
    APP, Card, Common, Work, Phone, Email, Lock, Other, All
}
