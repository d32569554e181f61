/*
 * Hosts the app's screens and loads the story list on a background loader, first showing a splash
 * fragment and swapping in the main screen once data arrives. onCreate and onRestart both call
 * loadData, which restarts the loader and tells every fragment implementing LoaderListener that
 * loading has begun; onLoadFinished reports that it has ended. The first successful result becomes
 * the shown data. Later results wait in a pending slot until a fragment takes them through
 * consumePagesForUpdate. Fragments can veto the back key through BackStoppable, and resume, pause
 * and destroy drive the Tracker session.
 */
package com.ixteza.app.activity;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.ixteza.app.R;
import com.ixteza.app.content.AbstractAsyncTaskLoader;
import com.ixteza.app.content.GsonWrapper;
import com.ixteza.app.content.ImageLoaderWrapper;
import com.ixteza.app.extension.ExtenderProvider;
import com.ixteza.app.fragment.MainFragment;
import com.ixteza.app.fragment.SplashFragment;
import com.ixteza.app.model.Story;
import com.ixteza.app.tracking.Tracker;

import java.util.Collections;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class RootActivity extends FragmentActivity implements LoaderManager.LoaderCallbacks<List<Story>> {
  private static final String NEW_STORY = "{\nid: 321,\ntitle: \"Ziemlich beste Feinde\",\nsubtitle: \"Die beiden besten deutschen Mannschaften der vergangenen Jahre sind mal wieder im Clinch. Diesmal im Fokus: Marco Reus\",\nupdated: \"2014-08-11T12:43:00.000Z\",\nimage: {\nid: 6659,\nwidth: 1700,\nheight: 1136,\nurl: \"http://cdn.example/165392fbc385e94820bce3e4bb28ffdc.jpg\",\nstatus: \"ok\"\n},\nitems: [\n{\nid: 6328,\ntype: \"quote\",\nurl: \"https://twitter.com/JB17Official/status/498063998777315329\",\nquotePerson: \"Jerome Boateng\",\nquotePersonHandle: \"JB17Official\",\nquote: \"2 million #Facebook fans\",\nquoteSource: \"twitter\",\nupdated: \"2014-08-11T12:43:00.000Z\",\nimage: {\nid: 6670,\nwidth: 640,\nheight: 640,\nurl: \"http://cdn.example/3f439c2d39ba6dd82772a024c2933fa4.jpg\",\nstatus: \"ok\"\n},\nquotePersonImage: {\nid: 6671,\nwidth: 640,\nheight: 640,\nurl: \"http://cdn.example/e2d54d05bf0f0fd78b8cb6a1fa683ea7.jpg\",\nstatus: \"ok\"\n}\n},\n{\nid: 6327,\ntype: \"article\",\nurl: \"http://devopsreactions.tumblr.com/post/94420953988/calling-call-the-consultants\",\ntitle: \"Calling call the consultants - DevOps Reactions\",\nabstract: \"Say it with pictures. Describe your feelings about your everyday sysadmin interactions. Inspired by Infosec Reactions. Follow @devopsreactions Tweet\",\nsourceName: \"tumblr\",\nupdated: \"2014-08-11T12:38:52.000Z\",\nimage: {\nid: 6669,\nwidth: 640,\nheight: 477,\nurl: \"http://cdn.example/0e8d8f6d85cee81fc7bb368fac6805a2.jpg\",\nstatus: \"ok\"\n}\n},\n{\nid: 6326,\ntype: \"article\",\nurl: \"http://www.spiegel.de/politik/ausland/erdogans-wahlsieg-tuerkei-sucht-neuen-premierminister-a-985460.html\",\ntitle: \"Erdogans Wahlsieg: T\u00fcrkei sucht neuen Premierminister - SPIEGEL ONLINE\",\nabstract: \"Premierminister Erdogan wird Staatsoberhaupt der T\u00fcrkei, gew\u00e4hlt mit absoluter Mehrheit. Als neuen Regierungschef braucht er nun jemanden, der ihm nicht im Weg steht, wenn er die Republik zur Pr\u00e4sidialdemokratie umbaut. F\u00fcr Erdogans Verh\u00e4ltnisse war es eine erstaunlich vers\u00f6hnliche Siegesrede, die er am sp\u00e4ten Montagabend auf dem Balkon der AKP-Parteizentrale in Ankara hielt. Die Konflikte der Ver\",\nsourceName: \"SpOn\",\nupdated: \"2014-08-11T12:37:13.000Z\",\nimage: {\nid: 6668,\nwidth: 640,\nheight: 418,\nurl: \"http://cdn.example/5c87109f8fd1e66978d5939dde4500b8.jpg\",\nstatus: \"ok\"\n}\n},\n{\nid: 6321,\ntype: \"article\",\nurl: \"http://www.derwesten.de/sport/fussball/ausstiegsklausel-watzke-und-rummenigge-streiten-wegen-reus-id9672481.html\",\ntitle: \"Ausstiegsklausel - Watzke und Rummenigge streiten wegen Reus\",\nabstract: \"Borussia Dortmunds Gesch\u00e4ftsf\u00fchrer Hans-Joachim Watzke ist nach den st\u00e4ndigen Bayern-Sticheleien zu Marco Reus der Kragen geplatzt. Genervt und provoziert hat der BVB-Boss den Bayern-Vorstandsvorsitzenden Karl-Heinz Rummenigge am Mittwoch quer \u00fcber den Atlantik \u00f6ffentlich in die Schranken gewiesen.\",\nsourceName: \"WAZ.de\",\nupdated: \"2014-08-07T09:58:59.000Z\",\nimage: {\nid: 6661,\nwidth: 640,\nheight: 480,\nurl: \"http://cdn.example/216ed22e00d06c69a43b3968851d11f8.jpg\",\nstatus: \"ok\"\n}\n},\n{\nid: 6322,\ntype: \"quote\",\nurl: \"https://twitter.com/11Freunde_de/status/496902480936976384\",\nquotePerson: \"11FREUNDE_de\",\nquotePersonHandle: \"11Freunde_de\",\nquote: \"Rummenigge spricht \u00fcber Reus. Spricht Reus bald \u00fcber Rummenigge? Jetzt abstimmen. Hier: http://t.co/OV6Wa3OddF http://t.co/KI4vyHGtUU\",\nquoteSource: \"twitter\",\nupdated: \"2014-08-07T10:00:08.000Z\",\nimage: {\nid: 6662,\nwidth: 640,\nheight: 221,\nurl: \"http://cdn.example/b20ec3a4413095983588f2c023034314.jpg\",\nstatus: \"ok\"\n},\nquotePersonImage: {\nid: 6663,\nwidth: 640,\nheight: 640,\nurl: \"http://cdn.example/5a3d8f748d1a7d380bf14607c3765973.jpg\",\nstatus: \"ok\"\n}\n},\n{\nid: 6323,\ntype: \"article\",\nurl: \"http://fussballmachtspass.de/kommentarundkolumne/einfach-mal-den-mund-halten/\",\ntitle: \"Einfach mal den Mund halten!\",\nabstract: \"Jetzt hei\u00dft es seit geraumer Zeit immer mal wieder: Bayern vs. Dortmund. Oder auch: Kalle Rummenigge gegen den schwarz-gelben Rest der Welt. Ich sage: Das ist gut so. Das braucht die Bundesliga. Hochspannung, hitzige Auseinandersetzungen auf und neben dem Platz.\",\nsourceName: \"FussballmachtSpass.de\",\nupdated: \"2014-08-07T10:02:20.000Z\",\nimage: {\nid: 6664,\nwidth: 640,\nheight: 284,\nurl: \"http://cdn.example/22b99cdf510e9bb1f92a03cd7b22a348.jpg\",\nstatus: \"ok\"\n}\n},\n{\nid: 6324,\ntype: \"article\",\nurl: \"http://www.derwesten.de/sport/fussball/bvb/marco-reus-und-die-ohnmacht-des-bvb-ein-kommentar-id9674535.html\",\ntitle: \"Marco Reus und die Ohnmacht des BVB \",\nabstract: \"So nachvollziehbar auch Hans-Joachim Watzkes \u00c4rger \u00fcber die j\u00fcngsten \u00c4u\u00dferungen des Bayern-Vorstandchefs Karl-Heinz Rummenigge zur Vertragssituation von Marco Reus auch ist - seine heftige Reaktion ist letztllich Ausdruck der Dortmunder Ohnmacht.\",\nsourceName: \"WAZ.de\",\nupdated: \"2014-08-07T10:22:43.000Z\",\nimage: {\nid: 6666,\nwidth: 640,\nheight: 917,\nurl: \"http://cdn.example/e0a7f2b03f4965fcbdf49ae0b70d385f.jpg\",\nstatus: \"ok\"\n}\n},\n{\nid: 6325,\ntype: \"quote\",\nurl: \"https://twitter.com/maxmustermann/status/496999662642290688\",\nquotePerson: \"Max Mustermann\",\nquotePersonHandle: \"maxmustermann\",\nquote: \"Sieht ganz so aus, als h\u00e4tte #Rummenigge in Sachen #Reus einen Nerv getroffen. #BVB #FCB #Klausel\",\nquoteSource: \"twitter\",\nupdated: \"2014-08-07T10:22:41.000Z\",\nquotePersonImage: {\nid: 6667,\nwidth: 640,\nheight: 640,\nurl: \"http://cdn.example/ed04dfb89d53e496793fd88b60087d07.jpg\",\nstatus: \"ok\"\n}\n},\n{\nid: 6320,\ntype: \"article\",\nurl: \"http://www.derwesten.de/sport/fussball/bvb/krach-zwischen-bvb-und-bayern-und-marco-reus-zoegert-id9673597.html\",\ntitle: \"Krach zwischen BVB und Bayern - und Marco Reus z\u00f6gert\",\nabstract: \"Nachdem es schon fast ruhig geworden war im Verh\u00e4ltnis zwischen Bayern M\u00fcnchen und Borussia Dortmund, ist der Ton nun wieder rau. Ausl\u00f6ser der j\u00fcngsten Auseinandersetzung: die Vertragssituation von Marco Reus beim BVB. Konkret: die festgeschriebene Abl\u00f6sesumme f\u00fcr den Nationalspieler. \",\nsourceName: \"WAZ.de\",\nupdated: \"2014-08-07T09:59:05.000Z\",\nimage: {\nid: 6660,\nwidth: 640,\nheight: 480,\nurl: \"http://cdn.example/d02b27776c90f28fa731e45297279144.jpg\",\nstatus: \"ok\"\n}\n}\n],\nitemsNum: 9\n}";
  /**
   * Stays null until the first non-null load result, so getPages returns null before then;
   * onLoadFinished also uses that null to tell a failed first load from a failed refresh.
   */
  private List<Story> data;
  /**
   * Holds the newest refresh result until consumePagesForUpdate moves it into data; a second
   * refresh before that replaces it.
   */
  private List<Story> dataForUpdate;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The splash fills the content area until applyNewData replaces it with the main fragment on
    // the first successful load.
    getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SplashFragment()).commit();

    loadData();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    
    // Returning from the stopped state starts a fresh load, and any result arriving after the
    // first one goes to dataForUpdate rather than to the screen.
    loadData();
  }
  
  @Override
  protected void onResume() {
      super.onResume();

      Tracker.startTrackSession();
  }
  
  @Override
  protected void onPause() {
      Tracker.stopTrackSession();
      
      super.onPause();
  }

  @Override
  protected void onDestroy() {
      // Flushes before super.onDestroy, while the activity is still whole.
      Tracker.flush();
      
      super.onDestroy();
  }

  /**
   * Broadcasts loader activity to the fragments that opt in by implementing LoaderListener; true
   * is sent right after a load starts and false after it ends, whatever its result. getFragments
   * can return null when no fragment was ever added, hence the check.
   */
  private void notifyLoaderStateChanged(boolean works) {
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    if (fragments != null) {
      for (Fragment fragment : fragments) {
        if (fragment instanceof LoaderListener) {
          ((LoaderListener) fragment).onLoaderStateChanged(works);
        }
      }
    }
  }

  @Override
  public Loader<List<Story>> onCreateLoader(int id, Bundle args) {
    return new ContentLoader(this);
  }

  @Override
  public void onLoadFinished(Loader<List<Story>> loader, List<Story> newData) {
    // With a null result, a first load that failed has nothing to show, so the user gets a toast
    // and the activity closes. A failed refresh keeps the current data without any message.
    if (newData != null) {
      applyNewData(newData);
    } else if (data == null) {
      Toast.makeText(this, "No data is available", Toast.LENGTH_SHORT).show();
      finish();
    }

    // Sent on every finish, including the failing path that just called finish(), so listeners
    // always see the end of a load.
    notifyLoaderStateChanged(false);
  }

  @Override
  public void onLoaderReset(Loader<List<Story>> loader) {
  }

  private void loadData() {
    // restartLoader, not initLoader, drops any earlier loader under id 1 and its cached result, so
    // each call runs a new background load. This is the framework LoaderManager, not the support
    // one.
    getLoaderManager().restartLoader(1, null, this);

    notifyLoaderStateChanged(true);
  }

  private void applyNewData(final List<Story> newData) {
    // The first result builds the UI. Every later result is only parked for consumePagesForUpdate,
    // so the shown fragment is never rebuilt by a refresh.
    if (data == null) {
      data = newData;

      // A null fragment means there is no onboarding step; the boolean passed to MainFragment
      // tells it whether onboarding covers it.
      Fragment onBoardingFragment = ExtenderProvider.getExtender().getOnBoardingExtender().getFragmentAsOnBoarding(this);
      Fragment mainFragment = MainFragment.makeInstance(onBoardingFragment != null);
      
      // The main fragment is added under MainFragment.TAG while it replaces the splash.
      FragmentTransaction transaction =
              getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mainFragment, MainFragment.TAG);
      
      if (onBoardingFragment != null) {
        // We want pre-caching here
        if (data.size() > 1) {
          ImageLoaderWrapper.preCache(this, data.get(0).getImage().getUrl(), data.get(1).getImage().getUrl());
        }
      
        // The main fragment is added but hidden, and the onboarding fragment goes on top of it in
        // the same transaction.
        transaction.hide(mainFragment).add(android.R.id.content, onBoardingFragment);
      }
      
      // Load results can arrive after the activity has saved its state, when a plain commit would
      // throw, so this commit accepts losing the transaction instead.
      transaction.commitAllowingStateLoss();
    } else {
      dataForUpdate = newData;
    }
  }

  private static void changeData(List<Story> data) {
    for (Story page : data) {
      page.setTitle("2" + page.getTitle());
    }

    data.add(0, GsonWrapper.getInstance().fromJson(NEW_STORY, Story.class));

    data.remove(data.size() - 2);
    data.remove(data.size() - 2);
    data.remove(data.size() - 2);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context so that Calligraphy can apply fonts, reading the font from the
    // R.attr.fontFamily attribute.
    super.attachBaseContext(new CalligraphyContextWrapper(newBase, R.attr.fontFamily));
  }

  /**
   * Returns the list as it is, with no copy; before the first successful load it is null.
   */
  public List<Story> getPages() {
    return data;
  }

  /**
   * Hands over a pending refresh once: the pending list becomes data, the slot is cleared, and
   * that same list is returned. With nothing pending, or on a repeat call, it returns an immutable
   * empty list and data stays as it was.
   */
  public List<Story> consumePagesForUpdate() {
    if (dataForUpdate != null) {
      data = dataForUpdate;
      dataForUpdate = null;
      return data;
    } else {
      return Collections.emptyList();
    }
  }

  @Override
  public void onBackPressed() {
    // Fragments are asked in the manager's list order, and the first one that answers true
    // swallows the key, so later fragments are not asked. The list can hold null entries, hence
    // the null check. If none answers true, the default back handling runs.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    if (fragments != null) {
      for (Fragment fragment : fragments) {
        if (fragment != null && fragment instanceof BackStoppable) {
          if (((BackStoppable) fragment).needInterruptBack()) {
            return;
          }
        }
      }
    }

    super.onBackPressed();
  }

  /**
   * Implemented by fragments that want to know when a load starts (true) and when it ends (false);
   * only fragments known to the support fragment manager get these calls.
   */
  public interface LoaderListener {
    public void onLoaderStateChanged(boolean works);
  }

  /**
   * Implemented by fragments that may consume the back key; returning true stops the activity from
   * handling it.
   */
  public interface BackStoppable {
    public boolean needInterruptBack();
  }

  /**
   * Static, so it holds no implicit reference to the activity that can outlive it.
   */
  private static class ContentLoader extends AbstractAsyncTaskLoader<List<Story>> {
    public ContentLoader(Context context) {
      super(context);
    }

    @Override
    public List<Story> loadInBackground() {
      // Runs on the loader's worker thread. The content class is named in full because this nested
      // class has the same simple name. The result, null included, goes to onLoadFinished.
      return com.ixteza.app.content.ContentLoader.getContent(getContext());
    }
  }
}
