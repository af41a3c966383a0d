package analytics;

/**
 * The analytics helper handed to the player's view models.
 */
public class AnalyticsHelper {
}
