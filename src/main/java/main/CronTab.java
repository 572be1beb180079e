package main;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import it.sauronsoftware.cron4j.Scheduler;
import it.sauronsoftware.cron4j.SchedulingPattern;

/**
 * The scheduled launchers, saved with the configuration, and the scheduler that launches them.
 */
class CronTab {

	ArrayList<Programme> mesCrons;

	/** Checks Developpeur.cronTab every minute, so that changed schedules are followed at once. */
	static void demarrer() {
		Scheduler scheduler = new Scheduler();
		scheduler.schedule("* * * * *", new Runnable() {
			public void run() {
				if (Developpeur.cronTab != null) {
					Developpeur.cronTab.lancer(System.currentTimeMillis());
				}
			}
		});
		scheduler.start();
	}

	/** Launches each Programme whose pattern matches that time, as jListeCrons' Lancer does. */
	void lancer(long instant) {
		if (mesCrons == null) {
			return;
		}
		for (final Programme programme : new ArrayList<Programme>(mesCrons)) {
			if (programme.programmation != null && new SchedulingPattern(programme.programmation).match(instant)) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Lanceur.lancerMainMegaImporter(new String[] {programme.lienConnexion, programme.options}, null, programme.lanceur != null ? programme.lanceur.name : null, null);
					}
				});
			}
		}
	}
}
