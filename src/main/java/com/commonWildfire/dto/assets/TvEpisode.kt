/*
 * Declares TvEpisode, a class with no fields, methods or state.
 */
package com.commonWildfire.dto.assets

class TvEpisode
