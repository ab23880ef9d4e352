/*
 * A MenuModel subtype that adds no members or behaviour of its own.
 */
package com.dalnotro.cloner;

public class SubMenuModel extends MenuModel {
}
