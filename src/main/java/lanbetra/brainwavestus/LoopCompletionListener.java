/*
 * Adds no overrides, so every field it touches on MainActivity and every reset comes from
 * CompletionListener.
 */
package lanbetra.brainwavestus;

/**
 * Set with looping on, when the player never completes; it fires only after loop mode was
 * turned off, and then ends playback as CompletionListener does.
 */
public class LoopCompletionListener extends CompletionListener {
	public LoopCompletionListener(MainActivity activity) {
		super(activity);
	}
}
