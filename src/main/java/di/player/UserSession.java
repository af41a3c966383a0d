package di.player;

/**
 * The view type that the player's presenters and view models are bound to.
 */
public interface UserSession {
}
