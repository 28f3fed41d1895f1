/*
 * Adds knowledge-base route paths to the shared RoutePaths helpers.
 */
package app.routing

object KnowledgeRoutes : RoutePaths() {
    fun knowledgeBasePath(): String = "/knowledge/"
    fun knowledgeAllPath(): String = "/knowledge/all"
}
