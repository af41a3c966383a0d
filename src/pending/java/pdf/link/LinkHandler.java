package pdf.link;

/**
 * Callback that reacts to a tapped link in a rendered PDF.
 */
public interface LinkHandler {
    void handleLink(xk.a_2 link);
}
