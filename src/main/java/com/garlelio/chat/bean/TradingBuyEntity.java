package com.garlelio.chat.bean;

/**
 * Answer to a coin trading buy or sell order; its content is not read.
 */
public class TradingBuyEntity {
}
