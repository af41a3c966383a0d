package notify;

/**
 * Stand-in for the rewards SDK's listener of a tapped step of the check-in strip (the SDK's core is
 * not in the repo): the step's position and its bounds within the strip.
 */
public interface StepsViewClickListener {

    void onStepClick(int position, android.graphics.Rect rect);
}
