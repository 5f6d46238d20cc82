/*
 * Uses CommonProxy as it is, adding no behaviour of its own.
 */
package com.syroren.hbmbasecenter.proxy;

@SuppressWarnings("unused")
public class ServerProxy extends CommonProxy {
}
