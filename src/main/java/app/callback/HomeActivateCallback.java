package app.callback;

import com.solrero.core.bean.ActiveBean;
import com.solrero.coupon.main.activity.HomeActivity;

import app.http.HttpCallback;
import app.storage.ActiveBeanSaver;
import app.storage.TodayActiveRepository;
import app.support.AppUtil;

/**
 * On a successful activation, writes a record of today's activation through the repository's realm.
 */
public class HomeActivateCallback extends HttpCallback {

    private final HomeActivity activity;
    private final TodayActiveRepository apiService;

    public HomeActivateCallback(HomeActivity activity, TodayActiveRepository apiService) {
        this.activity = activity;
        this.apiService = apiService;
    }

    @Override
    public void onSuccess(String body) {
        try {
            ActiveBean bean = new ActiveBean();
            bean.setCid(AppUtil.getChannel());
            bean.setImei(AppUtil.getDeviceId2(activity));
            // The date is formatted as yyyy-MM-dd, e.g. 2024-03-05, so it matches per day.
            bean.setDate(AppUtil.formatDate("yyyy-MM-dd"));
            bean.setVscode(1005);
            bean.setToken("");
            // Saving runs as an async write on the repository's realm. Exceptions from building the
            // bean are swallowed.
            apiService.realm.executeTransactionAsync(new ActiveBeanSaver(bean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
