package pl.lanvovio.dietandtraining.core.model

/**
 * An exercise's video in the older exercise model (ExerciseDetails.video); it carries nothing the
 * app reads.
 */
class Video
