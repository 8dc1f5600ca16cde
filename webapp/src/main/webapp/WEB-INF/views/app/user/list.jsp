<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="spring" uri="http://www.springframework.org/tags" %>
<html>
<head><title>${type} list</title></head>
<body>
<h1>${type} list</h1>
<c:if test="${not empty errorMessage}"><p class="error"><spring:message code="${errorMessage}" text="${errorMessage}"/></p></c:if>
<c:forEach items="${messages.messages}" var="message">
	<p class="message"><spring:message code="${message.message}" arguments="${message.args}" text="${message.message}"/></p>
</c:forEach>
<table border="1">
	<tr><th>Id</th><th>Email</th><th>Name</th><th></th></tr>
	<c:forEach items="${items}" var="item">
	<tr>
		<td>${item.uid}</td><td><c:out value="${item.email}"/></td><td><c:out value="${item.name}"/></td>
		<td>
			<a href="<c:url value="/app/${type}/view?id=${item.uid}"/>">view</a>
			<a href="<c:url value="/app/${type}/edit?id=${item.uid}"/>">edit</a>
			<form method="post" action="<c:url value="/app/${type}/remove"/>" style="display:inline">
				<input type="hidden" name="id" value="${item.uid}"/>
				<input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
				<input type="submit" value="remove"/>
			</form>
		</td>
	</tr>
	</c:forEach>
</table>
<p><a href="<c:url value="/app/${type}/create"/>">Create</a>
	<a href="<c:url value="/app/import?type=${type}"/>">Import</a>
	<a href="<c:url value="/app/${type}/export/all?exportType=xls&name=${type}"/>">Export</a></p>
</body>
</html>
