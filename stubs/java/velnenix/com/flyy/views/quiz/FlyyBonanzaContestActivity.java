package velnenix.com.flyy.views.quiz;

/**
 * Stands for the Flyy SDK's bonanza contest screen: the live bonanza offers, each with its rules;
 * a tap follows its deeplink.
 */
public class FlyyBonanzaContestActivity extends FlyyAllQuizActivity {

    @Override
    protected String title() {
        return "Bonanza contest";
    }

    @Override
    protected String offerType() {
        return "bonanza";
    }
}
