/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.garlelio.chat.model.register;

public class RegisterEntity {
}
