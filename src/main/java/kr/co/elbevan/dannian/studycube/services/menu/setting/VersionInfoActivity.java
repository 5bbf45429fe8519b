/*
 * Shows the version screen under the settings menu. onCreate inflates the layout and makes the
 * back button close the activity. It then asks ConnectionService for version info, and the
 * callback shows the app's own versionName and logs it next to the server's verTitle. The callback
 * writes to TextViews found earlier, so those lookups must happen before the API call.
 */
package kr.co.elbevan.dannian.studycube.services.menu.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import kr.co.elbevan.dannian.studycube.R;
import kr.co.elbevan.dannian.studycube.connection.model.VersionInfoDataObject;
import kr.co.elbevan.dannian.studycube.connection.service.ConnectionService;
import kr.co.elbevan.dannian.studycube.connection.util.APIResponseCallBack;
import kr.co.elbevan.dannian.studycube.connection.util.L;

// 2. 메뉴>환경설정> 버전정보 페이지입니다..
public class VersionInfoActivity extends AppCompatActivity {

    // back 버튼
    // 현재 버전
    // 최근 버전업 일자
    ImageButton mIBtnBack;
    TextView mTVVersion;
    TextView mTVVersionDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, or the lookups return null.
        setContentView(R.layout.activity_version_info);


        // 서버로 부터 버전정보를 가져옵니다.
        mIBtnBack = findViewById(R.id.IBtnVersionInfoListBack);
        mIBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen and returns to the previous one.
                finish();
            }
        });
        mTVVersion = findViewById(R.id.TVVersionInfoVersion);
        mTVVersionDesc = findViewById(R.id.TVVersionInfoRecent);
        // The callback casts its result to VersionInfoDataObject, so any other object type throws
        // ClassCastException.
        ConnectionService.getInstance().CallAPIVersionInfo(this, new APIResponseCallBack() {
            @Override
            public void recivedCallBack(Object dataObject) {
                // webserver version
                String sVerTitle = ((VersionInfoDataObject)dataObject).verTitle;

                // android version
                String sMyVersion = getPackageManager().getPackageArchiveInfo(getPackageCodePath(), 0).versionName;
                // The version comes from parsing the APK file at getPackageCodePath, not from the
                // server.
                mTVVersion.setText(sMyVersion);

                // Both versions are logged at error level so they can be compared side by side.
                L.e("서버버전", sVerTitle);
                L.e("내부 버전", sMyVersion);

                // 현재 버전과 서버의 버전을 대조합니다.
                sVerTitle.compareTo(sMyVersion);

            }
        });

    }
}
