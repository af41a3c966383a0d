/*
 * A memberless class that code can name but that carries no data.
 */
package graph

class GraphDataResponse
