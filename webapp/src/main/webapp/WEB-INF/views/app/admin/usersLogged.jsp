<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Logged users</title></head>
<body>
<h1>Logged users (${itemsSize})</h1>
<table border="1">
	<tr><th>User</th><th>Session</th><th>Last request</th><th>Expired</th><th></th></tr>
	<c:forEach items="${items}" var="item">
	<tr>
		<td><c:out value="${item.principal.username}"/></td><td>${item.sessionId}</td><td>${item.lastRequest}</td><td>${item.expired}</td>
		<td>
			<a href="<c:url value="/app/admin/session/refresh?sessionId=${item.sessionId}"/>">refresh</a>
			<a href="<c:url value="/app/admin/session/register?sessionId=${item.sessionId}"/>">register</a>
			<a href="<c:url value="/app/admin/session/remove?sessionId=${item.sessionId}"/>">remove</a>
		</td>
	</tr>
	</c:forEach>
</table>
</body>
</html>
