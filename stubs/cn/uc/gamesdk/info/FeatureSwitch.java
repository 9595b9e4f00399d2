// Stand-in for the UC game SDK's feature switches; they change nothing here.
package cn.uc.gamesdk.info;

public class FeatureSwitch {

    public FeatureSwitch(boolean first, boolean second) {
    }
}
