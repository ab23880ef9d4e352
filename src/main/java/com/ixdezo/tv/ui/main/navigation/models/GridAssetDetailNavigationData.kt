/*
 * A class with no constructor parameters, properties or methods.
 */
package com.ixdezo.tv.ui.main.navigation.models

class GridAssetDetailNavigationData
