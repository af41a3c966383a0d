package provider.scoped;

/**
 * The view type a {@link ScopedPresenter} is bound to.
 */
public interface ScopedView {
}
