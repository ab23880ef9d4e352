/*
 * An empty class with no dependencies, state or methods.
 */
package usecase

class PlaybackUseCase
