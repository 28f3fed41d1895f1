package pl.lanvovio.dietandtraining.ui.announcement.container

/**
 * Activity which displays an announcement.
 */
class AnnouncementActivity : BaseAnnouncementActivity()
