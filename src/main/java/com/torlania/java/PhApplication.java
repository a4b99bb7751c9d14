package com.torlania.java;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import common.AppPreferences;
import io.realm.Realm;
import links.LinkItem;
import programs.ProgramItem;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhApplication extends Application {

    public static PhApplication instance;

    public final Analytics analytics = new Analytics();
    /** The app's background gradient, from the catalogue; null without one. */
    public BackgroundGradient backgroundGradient;
    public ApiRepository apiRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.Q();
        loadCatalogue();
    }

    /** The backend's address: the "api.base_url" setting. */
    public String getBaseUrl() {
        return AppPreferences.getPreferences().getString("api.base_url", getString(R.string.api_base_url));
    }

    /**
     * The backend service, built on first use. Its callbacks run on the main thread, where they
     * touch views.
     */
    public ApiRepository getApiRepository() {
        if (apiRepository == null) {
            apiRepository = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiRepository.class);
        }
        return apiRepository;
    }

    /**
     * Reads the app's gradient from the catalogue the app ships. On first start the store is
     * empty: fills it with the catalogue (languages with their progress, courses with their
     * subtopics, quizzes, sample programs, links).
     */
    private void loadCatalogue() {
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build());
             Reader reader = new InputStreamReader(getAssets().open("catalogue.json"))) {
            JsonObject catalogue = JsonParser.parseReader(reader).getAsJsonObject();
            Gson gson = new Gson();
            backgroundGradient = gson.fromJson(catalogue.get("backgroundGradient"), BackgroundGradient.class);
            if (!realm.where(ModelLanguage.class).findAll().isEmpty()) {
                return;
            }
            Class<?>[] tables = {ModelLanguage[].class, ModelCourse[].class, ModelQuiz[].class, ProgramItem[].class, LinkItem[].class};
            String[] names = {"languages", "courses", "quizzes", "programs", "links"};
            for (int i = 0; i < tables.length; i++) {
                for (Object row : (Object[]) gson.fromJson(catalogue.get(names[i]), tables[i])) {
                    realm.insert((RealmObject) row);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("The catalogue cannot be read", e);
        }
    }
}
