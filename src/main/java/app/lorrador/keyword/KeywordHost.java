package app.lorrador.keyword;

/**
 * A host of keyword recognition for a game; KeywordHitReporter is the one implementation.
 */
public interface KeywordHost {
}
